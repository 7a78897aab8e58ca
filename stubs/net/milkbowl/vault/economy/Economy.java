// Stands in for Vault's Economy with an economy plugin behind it: balances in memory.
package net.milkbowl.vault.economy;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Player;

public class Economy {
    public final Map<String, Double> balances = new TreeMap<>();

    public void depositPlayer(Player player, double amount) {
        balances.merge(player.getName(), amount, Double::sum);
    }

    public void withdrawPlayer(Player player, double amount) {
        depositPlayer(player, -amount);
    }
}
