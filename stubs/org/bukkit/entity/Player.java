// Stands in for Bukkit's Player: chat goes to the console.
package org.bukkit.entity;

public record Player(String getName, Player getKiller) {
    public void sendMessage(String message) {
        System.out.println("[to " + getName + "] " + message);
    }
}
