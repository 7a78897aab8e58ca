// Stands in for the CurrencyAPI plugin: currency in memory.
package me.binarydctr.api;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Player;

public class API {
    public static final Map<String, Integer> currency = new TreeMap<>();

    public static void addCurrency(Player player, int amount) {
        currency.merge(player.getName(), amount, Integer::sum);
    }

    public static void removeCurrency(Player player, int amount) {
        addCurrency(player, -amount);
    }
}
