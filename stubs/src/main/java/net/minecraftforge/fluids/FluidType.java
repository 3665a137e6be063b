// Stand-in of Forge's FluidType and its Properties; the physical properties are taken and dropped,
// as nothing here moves fluids.
package net.minecraftforge.fluids;

import java.util.function.Consumer;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

public class FluidType {
    public FluidType(Properties properties) {
    }

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
    }

    public static final class Properties {
        public static Properties create() { return new Properties(); }

        public Properties density(int density) { return this; }
        public Properties viscosity(int viscosity) { return this; }
        public Properties temperature(int temperature) { return this; }
        public Properties lightLevel(int lightLevel) { return this; }
    }
}
