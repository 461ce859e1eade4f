// Stand-in for Evolved Mekanism's EMUpgrades.
package fr.iglee42.evolvedmekanism.registries;

import mekanism.api.Upgrade;

public class EMUpgrades {
    public static final Upgrade RADIOACTIVE_UPGRADE = Upgrade.RADIOACTIVE;
    public static final Upgrade SOLAR_UPGRADE = Upgrade.SOLAR;
    public static final Upgrade LUNAR_UPGRADE = Upgrade.LUNAR;
}
