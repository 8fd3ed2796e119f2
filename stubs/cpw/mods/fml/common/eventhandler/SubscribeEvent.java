package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.*;

/** Host stand-in. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {}
