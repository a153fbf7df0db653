package app.toast

import kotlinx.coroutines.flow.SharedFlow

/** Events a field shows as a short toast; true means "show it". */
typealias ToastHandler = SharedFlow<Boolean>
