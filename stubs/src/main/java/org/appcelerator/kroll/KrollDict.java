// Stand-in for the Titanium SDK's KrollDict: the dictionary that JavaScript objects arrive as.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

public class KrollDict extends HashMap<String, Object>
{
	public KrollDict()
	{
		super();
	}

	public KrollDict(Map<? extends String, ? extends Object> map)
	{
		super(map);
	}

	public String getString(String key)
	{
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public boolean containsKeyAndNotNull(String key)
	{
		return get(key) != null;
	}
}
