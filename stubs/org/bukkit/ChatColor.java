// Stands in for Bukkit's ChatColor: the colour codes of chat text.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), YELLOW('e'), GREEN('a'), RED('c'), GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
