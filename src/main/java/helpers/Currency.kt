package helpers

import java.math.RoundingMode

/**
 * An amount typed as text, with [decimals] places after the point, rounded half up: "25" with 2
 * decimals gives "25.00", "3.456" gives "3.46".
 */
fun formatCurrency(decimals: Int, amount: String): String =
    amount.trim().toBigDecimal().setScale(decimals, RoundingMode.HALF_UP).toPlainString()
