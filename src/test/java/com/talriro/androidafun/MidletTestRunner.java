/*
 * Makes Robolectric's sandbox class loader also load the javax.microedition classes, so they share
 * the sandbox's Android classes with the app. createClassLoaderConfig takes the default
 * configuration, builds an anonymous subclass whose shouldAcquire adds that package prefix, then
 * copies each instance field of the default into it by reflection so every other setting carries
 * over.
 */
package com.talriro.androidafun;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner that loads the javax.microedition classes inside the sandbox: Robolectric
 * leaves every javax.* class to the JDK's loader, where MIDlet would extend an Activity other
 * than the sandbox's.
 */
public class MidletTestRunner extends RobolectricTestRunner
{
	public MidletTestRunner(Class<?> testClass) throws InitializationError
	{
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method)
	{
		InstrumentationConfiguration config = super.createClassLoaderConfig(method);
		// The empty map and lists only satisfy the constructor; the field copy below overwrites
		// them with the default's values.
		InstrumentationConfiguration midletConfig = new InstrumentationConfiguration(Collections.emptyMap(), Collections.emptyList(),
			Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
			Collections.emptyList(), Collections.emptyList(), "")
		{
			@Override
			public boolean shouldAcquire(String name)
			{
				return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
			}
		};
		try {
			// Only non-static fields are copied so class-level constants stay as they are;
			// setAccessible lets the copy reach fields that are not public.
			for (Field field : InstrumentationConfiguration.class.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					field.set(midletConfig, field.get(config));
				}
			}
		}
		catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return midletConfig;
	}
}
