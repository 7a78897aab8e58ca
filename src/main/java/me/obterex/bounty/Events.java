/*
 * Pays out bounties on player kills: each death event whose victim was killed by a player credits
 * the killer and debits the victim. The payout goes through either the Vault economy or the static
 * CurrencyAPI calls, chosen from the plugin's config flags. It reads the logger, prefix, economy
 * and config held by the Bounty instance passed in at construction.
 */
package me.obterex.bounty;

import java.sql.SQLException;

import me.binarydctr.api.API;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Events implements Listener {
    Bounty plugin;

    public Events(Bounty plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onKill(PlayerDeathEvent event) throws SQLException {
        Player killed = event.getEntity();
        // getKiller is null for deaths not caused by a player; the instanceof test below is false
        // for null, so neither player is used in that case.
        Player killer = event.getEntity().getKiller();
        if(killed.getKiller() instanceof Player) {
            // Exactly one of the two flags must be true; with both on or both off, each such death
            // only logs a console message and nobody is paid.
            if(plugin.config.getBoolean("CurrencyAPI") && plugin.config.getBoolean("Vault")){
                plugin.logger.info(plugin.prefix + ChatColor.RED + "Sorry you need to enable either Vault or CurrencyAPI, in the Config (can't have both enabled)!");
            }else if(!plugin.config.getBoolean("CurrencyAPI") && !plugin.config.getBoolean("Vault")){
                plugin.logger.info(plugin.prefix + ChatColor.RED + "Sorry you need to enable either Vault or CurrencyAPI, in the Config (can't have both enabled)!");
            }else{
                // If Vault is on but no provider was bound, economy is null, and because
                // CurrencyAPI is then off, neither branch runs. The two amounts are independent:
                // with Kill.Add-Amount 50 and Death.Lose-Amount 20, the killer gains 50 while the
                // victim loses 20.
                if(plugin.config.getBoolean("Vault") && plugin.economy != null){
                    plugin.economy.depositPlayer(killer,plugin.config.getInt("Kill.Add-Amount"));
                    plugin.economy.withdrawPlayer(killed, plugin.config.getInt("Death.Lose-Amount"));
                    killer.sendMessage(plugin.prefix + ChatColor.GRAY + " You have been given " + ChatColor.YELLOW + plugin.getConfig().getInt("Kill.Add-Amount") + " " + ChatColor.GRAY + plugin.getConfig().getString("Currency-Name") + "!");
                    killed.sendMessage(plugin.prefix + ChatColor.GRAY + "You have lost " + ChatColor.YELLOW + plugin.getConfig().getInt("Death.Lose-Amount") + " " + ChatColor.GRAY + plugin.getConfig().getString("Currency-Name") + "!");
                }else if(plugin.config.getBoolean("CurrencyAPI")){
                    API.addCurrency(killer,plugin.config.getInt("Kill.Add-Amount"));
                    API.removeCurrency(killed, plugin.config.getInt("Death.Lose-Amount"));
                    killer.sendMessage(plugin.prefix + ChatColor.GRAY + "You have been given " + ChatColor.YELLOW + plugin.getConfig().getInt("Kill.Add-Amount") + " " + ChatColor.GRAY + plugin.getConfig().getString("Currency-Name") + "!");
                    killed.sendMessage(plugin.prefix + ChatColor.GRAY + "You have lost " + ChatColor.YELLOW + plugin.getConfig().getInt("Death.Lose-Amount") + " " + ChatColor.GRAY + plugin.getConfig().getString("Currency-Name") + "!");
                }
            }
        }
    }
}
