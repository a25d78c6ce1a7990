/*
 * Copies property values between two objects by reflection, either field to field by matching
 * names or through getter and setter methods matched by derived names. Every method uses
 * getDeclaredFields or getDeclaredMethods, so only members declared directly on each runtime class
 * are seen and inherited properties are not copied. The setter-based methods share
 * findMethodByName to locate the target setter. A null source value is never written, and some
 * methods also skip empty strings, zero numbers or empty collections, so the destination keeps its
 * existing value.
 */
package com.obdenex.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class BeanUtil {

	/**
	 * 相同属性则set，不同属性则跳过；
	 * @param t1 源对象
	 * @param t2 目标对象
	 */
	public static void copyFieldValue(Object t1 , Object t2)
	{
		Class<?> clazz1;
		Class<?> clazz2;
		Field fromDTO[];
		Field toDTO[];
		String fromType, toType;
		try {
			clazz1 = t1.getClass();
			clazz2 = t2.getClass();

			fromDTO = clazz1.getDeclaredFields();
			toDTO = clazz2.getDeclaredFields();
					
			if(fromDTO != null 
					&& toDTO != null )
					{
						// Each source field is compared with every target field by name; once
						// names match, the inner loop ends with break, except on a type mismatch,
						// where continue moves on.
						for (int i = 0; i < fromDTO.length; i++) {
							fromDTO[i].setAccessible(true);
							for(int j = 0 ; j < toDTO.length ; j++)
							{
								toDTO[j].setAccessible(true);
								
								if(fromDTO[i].getName().equals(toDTO[j].getName()) 
										){
									fromType = fromDTO[i].getType().getSimpleName();
									toType = toDTO[j].getType().getSimpleName();
									// Types are compared by simple name only, so an int field and
									// an Integer field (int vs Integer) do not match and nothing
									// is copied.
									if(!fromType.equals(toType))
										continue;
									// Class constants such as CREATOR or serialVersionUID are not copied.
									if(Modifier.isStatic(toDTO[j].getModifiers()))
										break;
									
									Object value = fromDTO[i].get(t1);
									// A null source value leaves the target field unchanged.
									if(value == null)
										break;
									if(value instanceof String)
									{
										// An empty string does not overwrite the target.
										if(StringUtils.isNotEmpty((String)value)){
											toDTO[j].set(t2, value);
										}
										break;
									}
									if(value instanceof Number)
									{
										// Zero is treated as unset: a source Integer 0 or Double
										// 0.0 gives doubleValue 0 and the target keeps its own
										// value, while 5 is copied.
										if(((Number) value).doubleValue() != 0){
											toDTO[j].set(t2, value);
										}
									}
									else
									{
										toDTO[j].set(t2, value);
									}
									break;
								}
							}
						}
					}
					
		} catch (Exception e) {
			// Any reflection failure, such as IllegalAccessException, is rethrown unchecked, so
			// callers need no throws clause.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Bean属性复制工具方法。调用者通常会面临两个Bean，一个是DTO（Transfer Object）
	 * 即数据传输对象，一个是与之对应Realm Object，扮演ORM中的O，两者的属性是类似的，
	 * 这个工具方法可以将两者相同的属性复制。
	 * 
	 * @param src 源对象
	 * @param dest 目标对象
	 * @throws Exception 复制过程中的任何异常
	 */
	public static void copyProperties(Object src, Object dest) throws Exception {
		// A null exclusion array means every getter with a matching setter is copied.
		copyPropertiesExclude(src, dest, null);
	}
	
	public static void copyPropertiesToRealmObject(Object src, Object dest) throws Exception {
		Field[] srcMethods = src.getClass().getDeclaredFields();
		Method[] destMethods = dest.getClass().getDeclaredMethods();
		
		for (int i = 0; i < srcMethods.length; i++) {
			
			String name = srcMethods[i].getName();
			if (TextUtils.isEmpty(name)) continue;
			// Bean naming: field userName becomes setUserName. The lookup takes the first declared
			// method with that name, whatever its parameter types.
			String firstLetter = name.substring(0, 1);
			name = firstLetter.toUpperCase() + name.substring(1);
			String setMethodName = "set" + name;
			Method destMethod = findMethodByName(destMethods, setMethodName);
			if (destMethod == null) continue;
			
			srcMethods[i].setAccessible(true);
			Object newValue = srcMethods[i].get(src);
			// Null source fields are not passed to the setter.
			if (newValue != null){
				destMethod.invoke(dest, newValue);
			}
		}	
	}
	public static void copyPropertiesToDTO(Object src, Object dest) throws Exception {
		Method[] srcMethods = src.getClass().getDeclaredMethods();
		Field[] destMethods = dest.getClass().getDeclaredFields();

		// For each destination field, every get or is method on the source is invoked again, so
		// each getter runs once per destination field.
		for (int j = 0 ; j < destMethods.length ; j++) {

			destMethods[j].setAccessible(true);

			for (int i = 0; i < srcMethods.length; i++) {

				Method srcMethod = srcMethods[i];
				String getMethodName = srcMethod.getName();
				if (getMethodName.startsWith("get") || getMethodName.startsWith("is")) {
					String name;
					String firstLetter;

					if (getMethodName.startsWith("get")) {
						// Derives the property name: getUserName gives userName and isActive gives
						// active.
						firstLetter = getMethodName.substring(3, 4);
						name = firstLetter.toLowerCase() + getMethodName.substring(4);
					} else if (getMethodName.startsWith("is")) {
						firstLetter = getMethodName.substring(2, 3);
						name = firstLetter.toLowerCase() + getMethodName.substring(3);
					} else {
						return;
					}

					Object v = srcMethod.invoke(src);
					if (v != null) {
						if(v instanceof Boolean)
						{
							// Booleans also match a field named exactly like the getter, e.g. a
							// field isActive read through isActive().
							if(name.equals(destMethods[j].getName()) || getMethodName.equals(destMethods[j].getName())){
								destMethods[j].set(dest, v);
							}

						}
						else
						{
							if(name.equals(destMethods[j].getName())){
								destMethods[j].set(dest, v);
							}
						}

					}
				}
			}
		}
	}
	
	/**
	 * Bean属性复制工具方法。调用者通常会面临两个Bean，一个是DTO（Transfer Object）
	 * 即数据传输对象，一个是与之对应Realm Object，扮演ORM中的O，两者的属性是类似的，
	 * 这个工具方法可以将两者相同的属性复制。
	 * 
	 * @param src 源对象
	 * @param dest 目标对象
	 * @param excludsArray 排除属性列表
	 * @throws Exception 复制过程中的任何异常
	 */
	public static void copyPropertiesExclude(Object src, Object dest, String[] excludsArray) throws Exception {
		List<String> excludesList = null;
		if (excludsArray != null && excludsArray.length > 0) {
			excludesList = Arrays.asList(excludsArray);
		}
		Method[] srcMethods = src.getClass().getDeclaredMethods();
		Method[] destMethods = dest.getClass().getDeclaredMethods();
		
		for (int i = 0; i < srcMethods.length; i++) {
			
			Method srcMethod = srcMethods[i];
			String getMethodName = srcMethod.getName();
			
			// Any method whose name contains get is taken as a getter and its first three
			// characters are dropped, so getUserId yields UserId and the setter setUserId.
			if(!getMethodName.contains("get")) continue;
			// 如果包含在排除项，则跳过
			if (excludesList != null && excludesList.contains(getMethodName.substring(3).toLowerCase())){
				continue;
			}
			
			String setMethodName = "set" + getMethodName.substring(3);
			Method destMethod = findMethodByName(destMethods, setMethodName);
			if (destMethod == null) continue;
			
			Object newValue = srcMethod.invoke(src);
			if (newValue != null) {
				if (newValue instanceof Collection) {
					Collection<?> col = (Collection<?>) newValue;
					// Empty collections are not copied, so the destination keeps its existing
					// collection.
					if (col.size() <= 0) continue;
				}
				destMethod.invoke(dest, newValue);
				
			}
		}	
	}
	/**
	 * Bean属性复制工具方法，与copyPropertiesExclude方法相反,在列表内的才复制。
	 * @param src 源对象
	 * @param dest 目标对象
	 * @param includsArray 包含属性列表
	 * @throws Exception 复制过程中的任何异常
	 */
	public static void copyPropertiesInclude(Object src, Object dest, String[] includsArray) throws Exception {
		// With no inclusion list, nothing is copied.
		if (includsArray == null || includsArray.length <= 0) {
			return;
		}
		List<String> includesList = Arrays.asList(includsArray);
		Method[] srcMethods = src.getClass().getDeclaredMethods();
		Method[] destMethods = dest.getClass().getDeclaredMethods();
		
		for (int i = 0; i < srcMethods.length; i++) {
			
			Method srcMethod = srcMethods[i];
			String getMethodName = srcMethod.getName();
			
			if(!getMethodName.contains("get")) continue;
			// 如果不在包含项中，则跳过
			String temp = getMethodName.substring(3);
			// Only the first letter is lowercased here, so getUserId is included by userId, unlike
			// the exclusion check.
			temp = temp.substring(0, 1).toLowerCase() + temp.substring(1);
			if (!includesList.contains(temp)) continue;
			
			String setMethodName = "set" + getMethodName.substring(3);
			Method destMethod = findMethodByName(destMethods, setMethodName);
			if (destMethod == null) continue;
			
			Object newValue = srcMethod.invoke(src);
			if (newValue != null) {
				if (newValue instanceof Collection) {
					Collection<?> col = (Collection<?>) newValue;
					if (col.size() <= 0) continue;
				}
				destMethod.invoke(dest, newValue);
			}
		}	
	}
	
	/**
	 * 在数组中查找匹配方法
	 * @param methods 方法数组
	 * @param name 名称
	 * @return 找到的方法，否则null
	 */
	public static Method findMethodByName(final Method[] methods, final String name) {
		
		// Linear search that returns the first method with that name; overloads are not told
		// apart, and null means no match.
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(name)) {
				return methods[i];
			}
		}
		
		return null;
	}
}
