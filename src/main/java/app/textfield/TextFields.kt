package app.textfield

import H.k_2
import H.u0_2
import H.v0_2
import M.T_2
import M.U_2
import M.d4_2
import P0.F_2
import V.l_2
import V0.P_2
import androidx.compose.ui.e_2
import d0.d_2
import o0.c0_2

fun TextFieldContent(
  modifier: e_2,
  text: String,
  label: String,
  onValueChange: (String) -> Unit,
  placeholder: Function2<l_2, Int, Unit>,
  trailingContent: Function2<l_2, Int, Unit>,
  textColor: Long,
  backgroundColor: Long,
  visualTransformation: P_2,
  onTextLayout: Function1<*, *>,
  colors: v0_2,
  shape: u0_2,
  `$composer`: l_2,
  `$changed`: Int,
  `$changed1`: Int,
) {
  val `$composer` = `$composer`.s(1174953455)

  with(`$composer`) {
    var `$dirty` = `$changed`
    // Each parameter owns a 3-bit group of `$changed`; a zero group means unknown, so the value is
    // compared: the higher bit means changed, the lower means same, e.g. 32/16 for text.
    if ((`$changed` and 14) == 0) {
      `$dirty` = `$dirty` or (if (M(modifier)) 4 else 2)
    }
    if ((`$changed` and 112) == 0) {
      `$dirty` = `$dirty` or (if (M(text)) 32 else 16)
    }
    if ((`$changed` and 896) == 0) {
      `$dirty` = `$dirty` or (if (M(label)) 256 else 128)
    }
    if ((`$changed` and 7168) == 0) {
      `$dirty` = `$dirty` or (if (l(onValueChange)) 2048 else 1024)
    }
    if ((`$changed` and 57344) == 0) {
      `$dirty` = `$dirty` or (if (l(placeholder)) 16384 else 8192)
    }
    if ((`$changed` and 458752) == 0) {
      `$dirty` = `$dirty` or (if (l(trailingContent)) 131072 else 65536)
    }
    if ((`$changed` and 3670016) == 0) {
      `$dirty` = `$dirty` or (if (j(textColor)) 1048576 else 524288)
    }
    if ((`$changed` and 29360128) == 0) {
      `$dirty` = `$dirty` or (if (j(backgroundColor)) 8388608 else 4194304)
    }
    if ((`$changed` and 234881024) == 0) {
      `$dirty` = `$dirty` or (if (M(visualTransformation)) 67108864 else 33554432)
    }
    if ((`$changed` and 1879048192) == 0) {
      `$dirty` = `$dirty` or (if (l(onTextLayout)) 536870912 else 268435456)
    }
    // The ten 3-bit groups fill `$dirty`, so colors and shape use a second mask word built from
    // `$changed1`.
    var `$dirty1` = `$dirty`
    var `$dirty2` = `$changed1`
    if ((`$changed1` and 14) == 0) {
      `$dirty2` = `$dirty2` or (if (M(colors)) 4 else 2)
    }
    if ((`$changed1` and 112) == 0) {
      `$dirty2` = `$dirty2` or (if (M(shape)) 32 else 16)
    }

    // Mask 1533916891 with value 306783378 tests that every group reads "same", the ten-group form
    // of 91 and 18; only then, and if the composer permits, is the body skipped.
    if ((`$dirty1` and 1533916891) != 306783378 ||
      (`$dirty2` and 91) != 18 ||
      !v()
    ) {
      s0()
      // Bit 0 of `$changed` forces default handling; when defaults are not being recomputed the
      // composer skips them here.
      if ((`$changed` and 1) != 0 && !d0()) {
        A()
      }
      X()

      val color = (n(U_2.a_5) as T_2).d()

      val decoratedTextStyle = F_2.a(
        n(d4_2.a_5) as F_2, (n(U_2.a_5) as T_2).d(), textColor,
        null, null, 0L, 0, 0L, null, null, 16777212
      )

      val decoratedContent = d_2.c(
        -444951943, `$composer`,
        TextFieldDecorationLambda(placeholder, trailingContent, text, label, backgroundColor)
      )

      // The packed ints shift this function's 3-bit groups into the slots the callee expects, e.g.
      // `$dirty1 shr 3 and 14` moves text from bits 4-6 to bits 1-3.
      k_2.b(text, onValueChange, modifier, false, false, decoratedTextStyle,
        colors, shape, true, 0, 0, visualTransformation, onTextLayout,
        null, c0_2(color), decoratedContent, `$composer`,
        (`$dirty1` shr 3 and 14) or 100663296 or (`$dirty1` shr 6 and 112) or (`$dirty1` shl 6 and 896) or (`$dirty2` shl 18 and 3670016) or (`$dirty2` shl 18 and 29360128),
        (`$dirty1` shr 21 and 112) or 196608 or (`$dirty1` shr 21 and 896), 9752
      )
    } else {
      `$composer`.A()
    }
  }

  // When a recompose scope exists, a restart lambda holding the same arguments and masks is
  // registered so this call can be replayed alone.
  val sl = `$composer`.Y()
  if (sl != null) {
    sl.d = TextFieldContentRestartLambda(
      modifier, text, label, onValueChange, placeholder, trailingContent, textColor,
      backgroundColor, visualTransformation, onTextLayout, colors, shape,
      `$changed`, `$changed1`
    )
  }
}
