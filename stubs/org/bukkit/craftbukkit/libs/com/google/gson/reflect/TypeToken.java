// Stand-in for the copy of Gson's TypeToken that CraftBukkit bundles: it is Gson 2.1's
package org.bukkit.craftbukkit.libs.com.google.gson.reflect;

public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
}
