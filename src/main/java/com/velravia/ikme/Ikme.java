/*
 * Entry point for a mod marked client-only: when the loader builds it with its container, it
 * registers Config.SPEC as the client config and supplies an IkmeConfigScreen over the given
 * parent as the mod's config screen.
 */
package com.velravia.ikme;

import com.velravia.ikme.client.IkmeConfigScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "ikme", dist = Dist.CLIENT)
public class Ikme {
    public Ikme(ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (modContainer, parent) -> new IkmeConfigScreen(parent));
    }
}
