/*
 * Holds a text field's settings and, when invoked with the inner text field, a composer and a
 * change mask, either skips or hands everything to J3_2.a.a.
 */
package app.textfield

import A.q0_2
import M.J3_2
import M.l0_2
import V.l_2
import V0.P_2
import z.j_2

class TextFieldContentLambda(
  val `$text`: String,
  val `$enabled`: Boolean,
  val `$readOnly`: Boolean,
  val `$textStyle`: P_2,
  val `$interactionSource`: j_2,
  val `$singleLine`: Boolean,
  val `$leadingIcon`: Function2<l_2, Int, Unit>,
  val `$trailingIcon`: Function2<l_2, Int, Unit>,
  val `$label`: Function2<l_2, Int, Unit>,
  val `$placeholder`: Function2<l_2, Int, Unit>,
  val `$colors`: l0_2,
  val `$contentPadding`: q0_2,
) : Function3<Function2<l_2, Int, Unit>, l_2, Int, Unit> {
  override fun invoke(innerTextField: Function2<l_2, Int, Unit>, composer: l_2, changed: Int) {
    var dirty = changed

    // If the bits under mask 14 are empty, composer.l's answer on innerTextField sets 4, otherwise
    // 2.
    if ((dirty and 14) == 0) {
      dirty = dirty or (if (composer.l(innerTextField)) 4 else 2)
    }
    if ((dirty and 91) == 18 && composer.v()) {
      // The call gets dirty shifted left three and masked by 112, so dirty 4 becomes 32.
      composer.A()
    } else J3_2.a.a(dirty shl 3 and 112, 24576, `$contentPadding`, innerTextField, `$leadingIcon`, `$trailingIcon`, `$label`, `$placeholder`, `$colors`, composer, `$textStyle`, `$text`, null, `$interactionSource`, `$enabled`, `$readOnly`, `$singleLine`)
  }
}
