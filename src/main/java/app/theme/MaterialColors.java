package app.theme;

import graphics.Color2;

import ui.ColorDefaults;

/**
 * Holds the app's palette as packed color longs, built once when the class loads. Fields are
 * initialized in source order, so a field may refer only to one declared above it.
 */
public final class MaterialColors {
    public static final long paletteColor1 = Color2.fromArgb(0xFFF4F4F4L);
    public static final long paletteColor2 = Color2.fromArgb(0xFF121212L);
    public static final long paletteColor3 = Color2.fromArgb(0xFF323232L);
    public static final long paletteColor4 = Color2.fromArgb(0xDEFFFFFFL);
    public static final long paletteColor5 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor6 = Color2.fromArgb(0xFF121212L);
    public static final long paletteColor7 = Color2.fromArgb(0xFFF1F5F8L);
    public static final long paletteColor8 = Color2.fromArgb(0xFF303030L);

    static {
        // These conversions run at class load, but their results are never stored, so no field or
        // caller sees them. Removing the block changes no field value.
        Color2.fromArgb(0xFFF4F4F4L);
        Color2.fromArgb(0xFF121212L);
        Color2.fromArgb(0xFFF6F6D2L);
        Color2.fromArgb(0xFF121212L);
    }

    public static final long paletteColor9 = Color2.fromArgb(0xFFE7E7E7L);
    public static final long paletteColor10 = Color2.fromArgb(0xFF000000L);
    public static final long paletteColor11 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor12 = Color2.fromArgb(0xFF232323L);
    public static final long paletteColor13 = Color2.fromArgb(0xFF323232L);
    public static final long paletteColor14 = Color2.fromArgb(0xDEFFFFFFL);
    public static final long paletteColor15 = Color2.fromArgb(0xFFF3F6F7L);
    public static final long paletteColor16 = Color2.fromArgb(0xFF292929L);

    static {
        // Like the earlier block, this computes two colors and drops both; only the fields around
        // it keep values.
        Color2.fromArgb(0xFFECF3F5L);
        Color2.fromArgb(0xFF292929L);
    }

    public static final long paletteColor17 = Color2.fromArgb(0xFF525252L);
    public static final long paletteColor18 = Color2.fromArgb(0xDEFFFFFFL);
    public static final long paletteColor19 = Color2.fromArgb(0xFFA2191FL);
    public static final long paletteColor20 = Color2.fromArgb(0xFFA2191FL);
    public static final long paletteColor21 = Color2.fromArgb(0xFFDDDDDDL);
    public static final long paletteColor22 = Color2.fromArgb(0xFF3B3B3BL);
    public static final long paletteColor23 = Color2.fromArgb(0xFF49A00DL);
    public static final long paletteColor24 = Color2.fromArgb(0xFF32D74BL);
    public static final long paletteColor25 = Color2.fromArgb(0xFFEF3636L);
    public static final long paletteColor26 = Color2.fromArgb(0xFFFF575FL);
    public static final long paletteColor27 = Color2.fromArgb(0xFFF79BB3L);
    public static final long paletteColor28 = Color2.fromArgb(0xFFCF6679L);
    public static final long paletteColor29 = Color2.fromArgb(0xFFA4D086L);
    public static final long paletteColor30 = Color2.fromArgb(0xFF70AA49L);
    public static final long paletteColor31 = Color2.fromArgb(0xFFC6C6C6L);
    public static final long paletteColor32 = Color2.fromArgb(0xFF545458L);
    public static final long paletteColor33 = Color2.fromArgb(0xFF6F6F6FL);
    public static final long paletteColor34 = Color2.fromArgb(0x99FFFFFFL);
    public static final long paletteColor35 = Color2.fromArgb(0xFF8D8D8DL);
    public static final long paletteColor36 = Color2.fromArgb(0xFF8D8D8DL);
    public static final long paletteColor37 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor38 = Color2.fromArgb(0xFFD4D4D4L);
    public static final long paletteColor39 = Color2.fromArgb(0xFF141414L);
    public static final long paletteColor40 = Color2.fromArgb(0xFF565656L);
    public static final long paletteColor41 = Color2.fromArgb(0xFFC6C6C6L);
    public static final long paletteColor42 = Color2.fromArgb(0xFF5E5E65L);
    public static final long paletteColor43 = Color2.fromArgb(0xFFEFEFF0L);
    public static final long paletteColor44 = Color2.fromArgb(0xFF373739L);
    public static final long paletteColor45 = Color2.fromArgb(0xFF007AFFL);
    public static final long paletteColor46 = Color2.fromArgb(0xFF0A84FFL);
    public static final long paletteColor47 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor48 = Color2.fromArgb(0xFF121212L);
    public static final long paletteColor49 = Color2.fromArgb(0xFF525252L);
    public static final long paletteColor50 = Color2.fromArgb(0x99FFFFFFL);
    public static final long paletteColor51 = Color2.fromArgb(0xFF3062E2L);
    public static final long paletteColor52 = Color2.fromArgb(0xFF5380F2L);
    public static final long paletteColor53 = Color2.fromArgb(0xFF244CB2L);
    public static final long paletteColor54 = Color2.fromArgb(0xFF305FD4L);
    public static final long paletteColor55 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor56 = Color2.fromArgb(0xFF0D0D0DL);
    public static final long paletteColor57 = Color2.fromArgb(0xFFD5F086L);
    /**
     * Built from an int rather than a long literal. The int form takes the ARGB word directly, so
     * 0x66 is the alpha byte, which is 102 of 255, about 40 percent opacity over the same RGB as
     * paletteColor57.
     */
    public static final long paletteColor58 = Color2.fromArgbInt(0x66D5F086);
    /**
     * Shares paletteColor57's value instead of converting again, so the two always match;
     * paletteColor57 must stay declared above this line.
     */
    public static final long paletteColor59 = paletteColor57;
    public static final long paletteColor60 = Color2.fromArgb(0xD9606B41L);
    public static final long paletteColor61 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor62 = Color2.fromArgb(0xFF2F2F2FL);
    public static final long paletteColor63 = Color2.fromArgb(0xFF0B57CFL);
    public static final long paletteColor64 = Color2.fromArgb(0xFFA8C8FBL);
    /**
     * Int-form literal whose top byte is below 0x80, so it fits a positive int. Here alpha 0x51 is
     * 81 of 255, about 32 percent.
     */
    public static final long paletteColor65 = Color2.fromArgbInt(0x51787880);
    public static final long paletteColor66 = Color2.fromArgb(0x85787880L);
    public static final long paletteColor67 = Color2.fromArgb(0x99FFFFFFL);
    public static final long paletteColor68 = Color2.fromArgb(0x99444444L);
    public static final long paletteColor69 = Color2.fromArgb(0xFFF5C620L);
    public static final long paletteColor70 = Color2.fromArgb(0xFFFFC542L);
    public static final long paletteColor71 = Color2.fromArgb(0xFFFFFBD3L);
    public static final long paletteColor72 = Color2.fromArgb(0xFF48462CL);
    public static final long paletteColor73 = Color2.fromArgb(0xFF4CAF50L);
    public static final long paletteColor74 = Color2.fromArgb(0xFF388E3CL);
    public static final long paletteColor75 = Color2.fromArgb(0xFFF4F4F4L);
    /**
     * Taken from ColorDefaults, so this entry follows that class rather than a literal in this
     * file.
     */
    public static final long paletteColor76 = ColorDefaults.defaultColor;
    public static final long paletteColor77 = Color2.fromArgb(0xFFAFAFAFL);
    public static final long paletteColor78 = Color2.fromArgb(0xFF787878L);
    /**
     * These gray entries share RGB 8D8D8D and differ only in alpha: 0x55 is 85 of 255 (about 33
     * percent), 0x33 is 51 (20 percent), 0x66 is 102 (40 percent).
     */
    public static final long paletteColor79 = Color2.fromArgbInt(0x558D8D8D);
    public static final long paletteColor80 = Color2.fromArgbInt(0x558D8D8D);
    public static final long paletteColor81 = Color2.fromArgbInt(0x558D8D8D);
    public static final long paletteColor82 = Color2.fromArgbInt(0x338D8D8D);
    public static final long paletteColor83 = Color2.fromArgb(0xFFFFFBFEL);
    public static final long paletteColor84 = Color2.fromArgbInt(0x668D8D8D);
    public static final long paletteColor85 = Color2.fromArgbInt(0x55555555);
    public static final long paletteColor86 = Color2.fromArgbInt(0x558D8D8D);
    public static final long paletteColor87 = Color2.fromArgb(0xFFFEF051L);
    public static final long paletteColor88 = Color2.fromArgb(0xDEDBD051L);
    public static final long paletteColor89 = Color2.fromArgb(0xFFB4A800L);
    public static final long paletteColor90 = Color2.fromArgb(0xFF1A1A18L);
    public static final long paletteColor91 = Color2.fromArgb(0xFF525252L);
    public static final long paletteColor92 = Color2.fromArgb(0xFF7A7A7AL);

    static {
        // The three results here are discarded at class load; no field keeps them.
        Color2.fromArgb(0xFF808080L);
        Color2.fromArgb(0xFF949494L);
        Color2.fromArgb(0xFF6F6F6FL);
    }

    public static final long paletteColor93 = Color2.fromArgb(0xFFB2D0FCL);
    public static final long paletteColor94 = Color2.fromArgb(0xFF18468CL);
    public static final long paletteColor95 = Color2.fromArgb(0xFF000000L);
    public static final long paletteColor96 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor97 = Color2.fromArgb(0xFF000000L);
    public static final long paletteColor98 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor99 = Color2.fromArgb(0xFFFFFFFFL);

    public static final long paletteColor100 = Color2.fromArgb(0xFF121212L);
    public static final long paletteColor101 = Color2.fromArgb(0xFF891B7EL);
    public static final long paletteColor102 = Color2.fromArgb(0xFFAA71A4L);
    public static final long paletteColor103 = Color2.fromArgb(0xFFFFFFFFL);

    public static final long paletteColor104 = Color2.fromArgb(0xFF121212L);
    public static final long paletteColor105 = Color2.fromArgb(0xFF2EA2AAL);
    /**
     * Alpha 0xA6 is 166 of 255, about 65 percent, so this entry is translucent, unlike its opaque
     * neighbors.
     */
    public static final long paletteColor106 = Color2.fromArgb(0xA674F3FCL);
    public static final long paletteColor107 = Color2.fromArgb(0xFFFFFFFFL);

    public static final long paletteColor108 = Color2.fromArgb(0xFF121212L);
    public static final long paletteColor109 = Color2.fromArgb(0xFF3062E2L);
    public static final long paletteColor110 = Color2.fromArgb(0xFF4673E5L);
    public static final long paletteColor111 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor112 = Color2.fromArgb(0xDEFFFFFFL);
    public static final long paletteColor113 = Color2.fromArgb(0xFF3783F2L);
    public static final long paletteColor114 = Color2.fromArgb(0xFFC0CF5AL);
    public static final long paletteColor115 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor116 = Color2.fromArgb(0xFFFFFFFFL);
    public static final long paletteColor117 = Color2.fromArgb(0xFF2C7E34L);
    public static final long paletteColor118 = Color2.fromArgb(0xFF33913CL);
    public static final long paletteColor119 = Color2.fromArgb(0xFF3171C8L);
    public static final long paletteColor120 = Color2.fromArgb(0xFF4280D1L);
    public static final long paletteColor121 = Color2.fromArgb(0xFFFFD428L);
    public static final long paletteColor122 = Color2.fromArgb(0xFFB3951DL);
    public static final long paletteColor123 = Color2.fromArgb(0xFFC59B0AL);
    public static final long paletteColor124 = Color2.fromArgb(0xFFB3951DL);


    public static final long paletteColor125 = Color2.fromArgb(0xFF91CC3FL);
    public static final long paletteColor126 = Color2.fromArgb(0xFF8AB44FL);
    public static final long paletteColor127 = Color2.fromArgb(0xFF719D33L);
    public static final long paletteColor128 = Color2.fromArgb(0xFF8AB44FL);

    /**
     * Alpha 0x99 is 153 of 255, 60 percent, over the same gray as paletteColor131 and
     * paletteColor132 below, which are opaque.
     */
    public static final long paletteColor129 = Color2.fromArgb(0x998D8D8DL);
    public static final long paletteColor130 = Color2.fromArgb(0x998D8D8DL);

    public static final long paletteColor131 = Color2.fromArgb(0xFF8D8D8DL);
    public static final long paletteColor132 = Color2.fromArgb(0xFF8D8D8DL);

    /**
     * Constant zero; nothing in this class reads it.
     */
    public static final int baseIndex = 0;
}
