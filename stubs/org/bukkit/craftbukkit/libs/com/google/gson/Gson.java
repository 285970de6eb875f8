// Stand-in for the copy of Gson that CraftBukkit bundles: hands on to Gson 2.1
package org.bukkit.craftbukkit.libs.com.google.gson;

public class Gson {

	public <T> T fromJson(String json, Class<T> type) {
		return new com.google.gson.Gson().fromJson(json, type);
	}
}
