package unnamed;

public final class SpellingUtils {

    /** Each Chinese character as its pinyin's upper-case first letter, everything else upper case. */
    public static String toSpelling(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(PinyinUtils.convert(c).toUpperCase());
        }
        return out.toString();
    }
}
