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
}
