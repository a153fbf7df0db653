/*
 * Holds a fixed palette as numbered Color constants on one Kotlin object, which is initialised
 * once, on first access to any member, running its property initialisers and init blocks in the
 * order they are written. Each value is its own Color built from a 0xAARRGGBB literal. The two
 * exceptions are paletteColor59, which repeats paletteColor57, and paletteColor76, which copies
 * ColorDefaults.defaultColor. Several numbers hold equal literals, but each is a separate
 * property.
 */
package app.theme;

import androidx.compose.ui.graphics.Color

import ui.ColorDefaults

object MaterialColors {
    /**
     * Compose reads each literal as alpha in the top byte, then red, green and blue, so a leading
     * 0xFF means fully opaque.
     */
    val paletteColor1 = Color(0xFFF4F4F4)
    val paletteColor2 = Color(0xFF121212)
    val paletteColor3 = Color(0xFF323232)
    /**
     * An alpha byte below 0xFF makes the colour translucent: 0xDE is 222 of 255, about 87%
     * opacity, here over white.
     */
    val paletteColor4 = Color(0xDEFFFFFF)
    val paletteColor5 = Color(0xFFFFFFFF)
    val paletteColor6 = Color(0xFF121212)
    val paletteColor7 = Color(0xFFF1F5F8)
    val paletteColor8 = Color(0xFF303030)

    init {
        Color(0xFFF4F4F4)
        Color(0xFF121212)
        Color(0xFFF6F6D2)
        Color(0xFF121212)
    }

    val paletteColor9 = Color(0xFFE7E7E7)
    val paletteColor10 = Color(0xFF000000)
    val paletteColor11 = Color(0xFFFFFFFF)
    val paletteColor12 = Color(0xFF232323)
    val paletteColor13 = Color(0xFF323232)
    val paletteColor14 = Color(0xDEFFFFFF)
    val paletteColor15 = Color(0xFFF3F6F7)
    val paletteColor16 = Color(0xFF292929)

    init {
        Color(0xFFECF3F5)
        Color(0xFF292929)
    }

    val paletteColor17 = Color(0xFF525252)
    val paletteColor18 = Color(0xDEFFFFFF)
    val paletteColor19 = Color(0xFFA2191F)
    val paletteColor20 = Color(0xFFA2191F)
    val paletteColor21 = Color(0xFFDDDDDD)
    val paletteColor22 = Color(0xFF3B3B3B)
    val paletteColor23 = Color(0xFF49A00D)
    val paletteColor24 = Color(0xFF32D74B)
    val paletteColor25 = Color(0xFFEF3636)
    val paletteColor26 = Color(0xFFFF575F)
    val paletteColor27 = Color(0xFFF79BB3)
    val paletteColor28 = Color(0xFFCF6679)
    val paletteColor29 = Color(0xFFA4D086)
    val paletteColor30 = Color(0xFF70AA49)
    val paletteColor31 = Color(0xFFC6C6C6)
    val paletteColor32 = Color(0xFF545458)
    val paletteColor33 = Color(0xFF6F6F6F)
    val paletteColor34 = Color(0x99FFFFFF)
    val paletteColor35 = Color(0xFF8D8D8D)
    /**
     * Equal literals in separate properties stay independent, so editing paletteColor35 leaves
     * this one unchanged.
     */
    val paletteColor36 = Color(0xFF8D8D8D)
    val paletteColor37 = Color(0xFFFFFFFF)
    val paletteColor38 = Color(0xFFD4D4D4)
    val paletteColor39 = Color(0xFF141414)
    val paletteColor40 = Color(0xFF565656)
    val paletteColor41 = Color(0xFFC6C6C6)
    val paletteColor42 = Color(0xFF5E5E65)
    val paletteColor43 = Color(0xFFEFEFF0)
    val paletteColor44 = Color(0xFF373739)
    val paletteColor45 = Color(0xFF007AFF)
    val paletteColor46 = Color(0xFF0A84FF)
    val paletteColor47 = Color(0xFFFFFFFF)
    val paletteColor48 = Color(0xFF121212)
    val paletteColor49 = Color(0xFF525252)
    val paletteColor50 = Color(0x99FFFFFF)
    val paletteColor51 = Color(0xFF3062E2)
    val paletteColor52 = Color(0xFF5380F2)
    val paletteColor53 = Color(0xFF244CB2)
    val paletteColor54 = Color(0xFF305FD4)
    val paletteColor55 = Color(0xFFFFFFFF)
    val paletteColor56 = Color(0xFF0D0D0D)
    val paletteColor57 = Color(0xFFD5F086)
    val paletteColor58 = Color(0x66D5F086)
    /**
     * This reuses paletteColor57 rather than repeating its literal, so the two always match. It
     * must stay below paletteColor57, since Kotlin rejects a property initialiser that reads a
     * property declared later.
     */
    val paletteColor59 = paletteColor57
    val paletteColor60 = Color(0xD9606B41)
    val paletteColor61 = Color(0xFFFFFFFF)
    val paletteColor62 = Color(0xFF2F2F2F)
    val paletteColor63 = Color(0xFF0B57CF)
    val paletteColor64 = Color(0xFFA8C8FB)
    /**
     * An alpha of 0x51 is 81 of 255, about 32% opacity; the next line's 0x85 is 133 of 255, about
     * 52%.
     */
    val paletteColor65 = Color(0x51787880)
    val paletteColor66 = Color(0x85787880)
    val paletteColor67 = Color(0x99FFFFFF)
    val paletteColor68 = Color(0x99444444)
    val paletteColor69 = Color(0xFFF5C620)
    val paletteColor70 = Color(0xFFFFC542)
    val paletteColor71 = Color(0xFFFFFBD3)
    val paletteColor72 = Color(0xFF48462C)
    val paletteColor73 = Color(0xFF4CAF50)
    val paletteColor74 = Color(0xFF388E3C)
    val paletteColor75 = Color(0xFFF4F4F4)
    /**
     * This is the one entry taken from outside the object, so it holds whatever
     * ColorDefaults.defaultColor gives at the moment MaterialColors is first initialised.
     */
    val paletteColor76 = ColorDefaults.defaultColor
    val paletteColor77 = Color(0xFFAFAFAF)
    val paletteColor78 = Color(0xFF787878)
    val paletteColor79 = Color(0x558D8D8D)
    val paletteColor80 = Color(0x558D8D8D)
    val paletteColor81 = Color(0x558D8D8D)
    /**
     * Among these 0x8D8D8D greys, alpha 0x33 (51 of 255, 20%) is the faintest, against 0x55 (about
     * 33%), 0x66 (40%) and 0x99 (60%).
     */
    val paletteColor82 = Color(0x338D8D8D)
    val paletteColor83 = Color(0xFFFFFBFE)
    val paletteColor84 = Color(0x668D8D8D)
    val paletteColor85 = Color(0x55555555)
    val paletteColor86 = Color(0x558D8D8D)
    val paletteColor87 = Color(0xFFFEF051)
    val paletteColor88 = Color(0xDEDBD051)
    val paletteColor89 = Color(0xFFB4A800)
    val paletteColor90 = Color(0xFF1A1A18)
    val paletteColor91 = Color(0xFF525252)
    val paletteColor92 = Color(0xFF7A7A7A)

    init {
        Color(0xFF808080)
        Color(0xFF949494)
        Color(0xFF6F6F6F)
    }

    val paletteColor93 = Color(0xFFB2D0FC)
    val paletteColor94 = Color(0xFF18468C)
    val paletteColor95 = Color(0xFF000000)
    val paletteColor96 = Color(0xFFFFFFFF)
    val paletteColor97 = Color(0xFF000000)
    val paletteColor98 = Color(0xFFFFFFFF)
    val paletteColor99 = Color(0xFFFFFFFF)

    val paletteColor100 = Color(0xFF121212)
    val paletteColor101 = Color(0xFF891B7E)
    val paletteColor102 = Color(0xFFAA71A4)
    val paletteColor103 = Color(0xFFFFFFFF)

    val paletteColor104 = Color(0xFF121212)
    val paletteColor105 = Color(0xFF2EA2AA)
    val paletteColor106 = Color(0xA674F3FC)
    val paletteColor107 = Color(0xFFFFFFFF)

    val paletteColor108 = Color(0xFF121212)
    val paletteColor109 = Color(0xFF3062E2)
    val paletteColor110 = Color(0xFF4673E5)
    val paletteColor111 = Color(0xFFFFFFFF)
    val paletteColor112 = Color(0xDEFFFFFF)
    val paletteColor113 = Color(0xFF3783F2)
    val paletteColor114 = Color(0xFFC0CF5A)
    val paletteColor115 = Color(0xFFFFFFFF)
    val paletteColor116 = Color(0xFFFFFFFF)
    val paletteColor117 = Color(0xFF2C7E34)
    val paletteColor118 = Color(0xFF33913C)
    val paletteColor119 = Color(0xFF3171C8)
    val paletteColor120 = Color(0xFF4280D1)
    val paletteColor121 = Color(0xFFFFD428)
    val paletteColor122 = Color(0xFFB3951D)
    val paletteColor123 = Color(0xFFC59B0A)
    val paletteColor124 = Color(0xFFB3951D)


    val paletteColor125 = Color(0xFF91CC3F)
    val paletteColor126 = Color(0xFF8AB44F)
    val paletteColor127 = Color(0xFF719D33)
    val paletteColor128 = Color(0xFF8AB44F)

    val paletteColor129 = Color(0x998D8D8D)
    val paletteColor130 = Color(0x998D8D8D)

    val paletteColor131 = Color(0xFF8D8D8D)
    val paletteColor132 = Color(0xFF8D8D8D)

    /**
     * As a const val, this is inlined into every use site at compile time, so changing it requires
     * those callers to be recompiled.
     */
    const val baseIndex = 0
}
