/*
 * Bootstraps the plugin: on enable it loads the default configuration, binds a Vault Economy
 * provider into the shared economy field when Vault is on, and registers the Events death listener
 * with a reference to itself. It disables itself when both Vault and CurrencyAPI are turned on.
 * The public logger, prefix, economy and config fields are the shared state that Events reads on
 * each player death.
 */
package me.obterex.bounty;

import java.util.logging.Logger;

import me.binarydctr.api.API;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Bounty extends JavaPlugin {
    public Logger logger = Logger.getLogger("Minecraft");
    /**
     * Stays null unless setupEconomy finds a registered Vault provider; Events checks for null
     * before paying out through it.
     */
    public Economy economy = null;
    public String prefix = ChatColor.AQUA + "[" + ChatColor.YELLOW + "Bounty" + ChatColor.AQUA + "]";
    public API api;
    /**
     * Captured when the plugin object is constructed, before onEnable runs; Events reads settings
     * through this same reference.
     */
    public FileConfiguration config = this.getConfig();
    double version = 1.1;

    @Override
    public void onEnable()
    {
        // Defaults are merged and the default file is written before any key such as Vault is read
        // below.
        config.options().copyDefaults(true);
        saveDefaultConfig();
        if(config.getBoolean("Vault")){
            setupEconomy();
            logger.info(prefix + ChatColor.GREEN + "Vault support is enabled.");
        }
        if(config.getBoolean("CurrencyAPI")){
            logger.info(prefix + ChatColor.GREEN + "CurrencyAPI support is enabled.");
        }
        getServer().getPluginManager().registerEvents(new Events(this),this);
        logger.info(ChatColor.YELLOW + "======================================");
        logger.info(ChatColor.YELLOW + "");
        logger.info(prefix + ChatColor.GREEN + "Bounty has been activated!");
        logger.info(prefix + ChatColor.GREEN + "Version " + version);
        logger.info(ChatColor.YELLOW + "");
        logger.info(ChatColor.YELLOW + "======================================");
        // Runs after the listener is already registered; with both flags false nothing stops the
        // plugin here, and Events instead logs a message on each player kill.
        if(config.getBoolean("CurrencyAPI") && config.getBoolean("Vault")){
            logger.info(prefix + ChatColor.RED + "Sorry you need to choose either Vault or CurrencyAPI!");
            logger.info(prefix + ChatColor.RED + "Disabling Plugin...!");
            getServer().getPluginManager().disablePlugin(this);
        }

    }
    @Override
    public void onDisable(){
        logger.info(ChatColor.YELLOW + "======================================");
        logger.info(ChatColor.YELLOW + "");
        logger.info(prefix + ChatColor.RED + "Bounty has been deactivated!");
        logger.info(ChatColor.YELLOW + "");
        logger.info(ChatColor.YELLOW + "======================================");
    }

    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) economy = economyProvider.getProvider();
        if (economy != null) return true; else return false;
    }
}
