package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;

public final class PinyinUtils {

    /** A Chinese character as its first reading's upper-case first letter; anything else as it is. */
    public static String convert(char c) {
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        return pinyin != null && pinyin.length > 0 ? String.valueOf(Character.toUpperCase(pinyin[0].charAt(0))) : String.valueOf(c);
    }
}
