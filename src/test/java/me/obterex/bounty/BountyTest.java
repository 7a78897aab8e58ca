/*
 * Drives the bounty plugin through the stub server: each test writes or deletes
 * plugins/Bounty/config.yml, loads the plugin, fires player deaths and checks the Vault balances,
 * the CurrencyAPI map and the captured log lines. The config file and the static API.currency
 * outlive a test, so the @Before method resets both before each one.
 */
package me.obterex.bounty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import me.binarydctr.api.API;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.Before;
import org.junit.Test;

public class BountyTest {
    private final Economy economy = new Economy();
    private final Server server = new Server(economy);
    private final File config = new File("plugins/Bounty/config.yml");
    private final Logger logger = Logger.getLogger("Minecraft");
    private final List<String> log = new ArrayList<>();

    @Before
    public void clean() {
        config.delete();
        API.currency.clear();
        // ArrayList.add returns true, so every record is kept in log and still goes on to be
        // logged; setFilter replaces the filter set by the previous test.
        logger.setFilter(record -> log.add(record.getMessage()));
    }

    private void enable(String settings) throws Exception {
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), settings);
        server.load();
    }

    private void die(Player killer) throws Exception {
        log.clear();
        // Fires on whichever server loaded last, because load sets the static Server.loading; the
        // victim's killer is the given player, or null for a death with no killer.
        Server.loading.fire(new PlayerDeathEvent(new Player("victim", killer)));
    }

    @Test
    public void savesDefaultConfigAndPaysKillThroughVault() throws Exception {
        server.load();
        assertTrue(config.exists());
        die(new Player("killer", null));
        // A death with no killer must pay nothing: after both deaths the balances hold only the
        // one kill, killer +10.0 and victim -5.0.
        die(null);
        assertEquals(Map.of("killer", 10.0, "victim", -5.0), economy.balances);
        new Server(null).load();
        // Server.loading is now a server with no economy, so getRegistration returns null; this
        // kill passes as long as it throws nothing.
        die(new Player("killer", null));
    }

    @Test
    public void paysKillThroughCurrencyApiWithDefaultAmounts() throws Exception {
        String settings = "Vault: false\nCurrencyAPI: true";
        enable(settings);
        die(new Player("killer", null));
        assertEquals(Map.of("killer", 10, "victim", -5), API.currency);
        // Loading must leave an existing config.yml as it was, not overwrite it with the defaults.
        assertEquals(settings, Files.readString(config.toPath()));
    }

    @Test
    public void bothBackendsDisablePluginAndItsListener() throws Exception {
        enable("CurrencyAPI: true");
        assertTrue(log.toString().contains("Bounty has been deactivated"));
        die(new Player("killer", null));
        // disablePlugin dropped the listener, so this death reaches no handler and nothing is
        // logged or paid.
        assertTrue(log.isEmpty() && API.currency.isEmpty() && economy.balances.isEmpty());
    }

    @Test
    public void noBackendLogsAndPaysNothing() throws Exception {
        enable("Vault: false");
        die(new Player("killer", null));
        assertTrue(log.toString().contains("need to enable either") && economy.balances.isEmpty());
    }
}
