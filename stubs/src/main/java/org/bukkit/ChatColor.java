// Stand-in for the Bukkit server API: see README.md.
package org.bukkit;

public enum ChatColor {
    ;

    /**
     * Turns altColorChar followed by a color or format code (0-9, a-f, k-o, r, either case) into §
     * and that code in lower case, and leaves all else.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0) {
                chars[i] = '§';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
