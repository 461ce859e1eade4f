/*
 * Runs UpgradeUtils after Launcher has applied the mixin configs named in neoforge.mods.toml, and
 * checks which item each upgrade maps to. Launcher.lookup joins getItem's item and getStack's
 * stack with a comma, so a count of 2 must print as "item, 2 item". Solar and lunar give air until
 * the "mods" property lists mekanismgenerators.
 */
package com.talmelia.mekanismupgradepatch.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import launcher.Launcher;
import mekanism.api.Upgrade;

import org.junit.jupiter.api.Test;

class UpgradeUtilsMixinTest {

    private static void assertFinds(String item, Upgrade upgrade) throws Exception {
        assertEquals(item + ", 2 " + item, Launcher.lookup(upgrade, 2));
    }

    @Test
    void nullUpgradeGivesAir() throws Exception {
        assertFinds("minecraft:air", null);
    }

    @Test
    void mekanismUpgradesKeepTheirItems() throws Exception {
        assertFinds("mekanism:upgrade_speed", Upgrade.SPEED);
    }

    @Test
    void extrasUpgradesFindExtrasItems() throws Exception {
        assertFinds("mekanism_extras:upgrade_stack", Upgrade.STACK);
        assertFinds("mekanism_extras:upgrade_ionic_membrane", Upgrade.IONIC_MEMBRANE);
    }

    @Test
    void radioactiveFindsItsItem() throws Exception {
        assertFinds("evolvedmekanism:upgrade_radioactive", Upgrade.RADIOACTIVE);
    }

    @Test
    void solarAndLunarNeedTheGeneratorsAddon() throws Exception {
        // Without the addon the stack is air with count 0, even though 2 was asked for.
        assertEquals("minecraft:air, 0 minecraft:air", Launcher.lookup(Upgrade.SOLAR, 2));
        assertEquals("minecraft:air, 0 minecraft:air", Launcher.lookup(Upgrade.LUNAR, 2));
        System.setProperty("mods", "mekanismgenerators");
        try {
            assertFinds("emgenerators:upgrade_solar", Upgrade.SOLAR);
            assertFinds("emgenerators:upgrade_lunar", Upgrade.LUNAR);
        } finally {
            // System properties are shared by the whole JVM, so clearing the property here keeps
            // later tests seeing the addon as absent.
            System.clearProperty("mods");
        }
    }
}
