package app.formatting

import androidx.compose.ui.text.input.VisualTransformation
import app.format.PhoneVisualTransformation

/** A typed phone number shown as "(212) 555-1234", under the name the profile screen uses. */
val phoneTransformation: VisualTransformation = PhoneVisualTransformation
