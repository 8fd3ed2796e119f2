package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.*;

/** Host stand-in: posting calls each @SubscribeEvent method that takes the event. */
public class EventBus {
	List<Object> handlers = new ArrayList<>();

	public void register(Object target) { handlers.add(target); }

	/**
	 * Runs handlers in registration order with no priority or cancelling, both of which FML's bus
	 * supports.
	 */
	public void post(Object event) {
		for (Object target : handlers)
			call(target, SubscribeEvent.class, event);
	}

	public static void call(Object target, Class<? extends Annotation> annotation, Object event) {
		for (Method m : target.getClass().getMethods())
			if (m.isAnnotationPresent(annotation) && m.getParameterTypes()[0].isInstance(event))
				try {
					m.invoke(target, event);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
	}
}
