// Stands in for the Bukkit server, with a console that fires player deaths.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import me.binarydctr.api.API;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static Server loading;
    public File dataFolder;
    private final Economy economy;
    private final Set<JavaPlugin> enabled = new HashSet<>();
    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public Server(Economy economy) {
        this.economy = economy;
    }

    public JavaPlugin load() throws Exception {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        dataFolder = new File("plugins", description.get("name"));
        loading = this;
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        enabled.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /**
     * The server object also acts as the plugin manager and services manager here, unlike Bukkit,
     * where these calls return separate PluginManager and ServicesManager objects.
     */
    public Server getPluginManager() {
        return this;
    }

    public Server getServicesManager() {
        return this;
    }

    /**
     * Only the Economy given to the constructor can be found, and any other service gives null,
     * unlike Bukkit, where plugins register their own providers.
     */
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return service.isInstance(economy) ? new RegisteredServiceProvider<>(service.cast(economy)) : null;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.put(listener, plugin);
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (enabled.remove(plugin)) {
            listeners.values().removeIf(plugin::equals);
            plugin.onDisable();
        }
    }

    public void fire(Object event) throws Exception {
        for (Listener listener : new ArrayList<>(listeners.keySet()))
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }

    public static void main(String[] args) throws Exception {
        Economy economy = new Economy();
        Server server = new Server(economy);
        JavaPlugin plugin = server.load();
        Scanner console = new Scanner(System.in);
        String line;
        while (console.hasNextLine() && !(line = console.nextLine().trim()).equals("stop")) {
            String[] names = line.split("\\s+");
            Player killer = names.length > 1 ? new Player(names[0], null) : null;
            server.fire(new PlayerDeathEvent(new Player(names[names.length - 1], killer)));
            System.out.println("Vault " + economy.balances + ", CurrencyAPI " + API.currency);
        }
        server.disablePlugin(plugin);
    }
}
