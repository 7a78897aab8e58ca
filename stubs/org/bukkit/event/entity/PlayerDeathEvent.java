// Stands in for Bukkit's PlayerDeathEvent: a player has died.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public record PlayerDeathEvent(Player getEntity) {
}
