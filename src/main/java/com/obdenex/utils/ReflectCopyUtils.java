/*
 * Copies values between two objects by reflection, in four styles: matching fields, matching
 * getters to setters, getters into fields, and fields into setters. Only members declared directly
 * on each runtime class are seen, since getDeclaredFields and getDeclaredMethods skip inherited
 * ones. Null values are never written, so the target keeps its current value in that case. Some
 * paths also skip empty strings, zero numbers or empty collections. Setters are found with
 * findMethodByName, which matches by name alone.
 */
package com.obdenex.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ReflectCopyUtils {

	/**
	 * A field is copied only when both classes declare one with the same name and the same simple
	 * type name. Only non-empty Strings and non-zero Integer or Double values are written, and
	 * values of any other type, such as Boolean or Long, are never copied. Any exception is
	 * printed and ends the copy, which can leave the target partly updated.
	 */
	public static void copyFields(Object source, Object target) {
		try {
			Class<?> source_class = source.getClass();
			Class<?> target_class = target.getClass();

			Field[] source_fileds = source_class.getDeclaredFields();
			Field[] target_fileds = target_class.getDeclaredFields();
			if (source_fileds == null || target_fileds == null) {
				return;
			}
			for (int i = 0; i < source_fileds.length; i++) {
				source_fileds[i].setAccessible(true);
				for (int j = 0; j < target_fileds.length; j++) {
					target_fileds[j].setAccessible(true);
					if (source_fileds[i].getName().equals(target_fileds[j].getName()) && source_fileds[i].getType().getSimpleName().equals(target_fileds[j].getType().getSimpleName())) {
						Object value = source_fileds[i].get(source);
						if (value != null) {
							if (value instanceof String) {
								if (StringUtils2.isNotEmpty((String) value)) {
									target_fileds[j].set(target, value);
								}
							} else if (value instanceof Integer | value instanceof Double) {
								if (((Number) value).doubleValue() != 0) {
									target_fileds[j].set(target, value);
								}
							}
						}
						// Stops at the first target field with a matching name and type, since a
						// class cannot declare two fields with the same name.
						break;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void copyProperties(Object source, Object target) throws Exception {
		copyPropertiesExcept(source, target, null);
	}

	/**
	 * Any declared method whose name contains "get" is treated as a getter, and its property is
	 * the name after the first three characters. Entries in the exception list are compared with
	 * that whole property name lowercased, so excluding getUserName needs "username". Empty
	 * collections are not copied, and reflection errors propagate to the caller.
	 */
	public static void copyPropertiesExcept(Object source, Object target, String[] exceptProperties) throws Exception {
		List exceptPropertyList = null;
		if (exceptProperties != null && exceptProperties.length > 0) {
			exceptPropertyList = Arrays.asList(exceptProperties);
		}

		Class clazz = source.getClass();
		Class targetClass = target.getClass();

		Method[] methods = clazz.getDeclaredMethods();
		Method[] targetMethods = targetClass.getDeclaredMethods();
		int methodNum = methods.length;
		for (int i = 0; i < methodNum; i++) {
			Method method = methods[i];
			String methodName = method.getName();
			if (!methodName.contains("get")) {// 没有get方法的
				continue;
			}

			if (exceptPropertyList != null && exceptPropertyList.contains(methodName.substring(3).toLowerCase())) {// 检查要转换的属性是否在黑名单中，如果在，就不转换
				continue;
			}

			String targetMethodName = "set" + methodName.substring(3);
			Method targetMethod = findMethodByName(targetMethods, targetMethodName);
			if (targetMethod == null) {
				continue;
			}

			// The getter is invoked with no arguments, so a matching method that takes parameters
			// makes invoke throw.
			Object value = method.invoke(source);
			if (value != null) {
				if (value instanceof Collection) {
					if (((Collection) value).size() > 0) {
						targetMethod.invoke(target, value);
					}
				} else {
					targetMethod.invoke(target, value);
				}
			}
		}
	}

	/**
	 * Unlike copyPropertiesExcept, names here are matched with only the first letter lowercased,
	 * so getUserName matches "userName". A null or empty include list copies nothing.
	 */
	public static void copyPropertiesIncluding(Object source, Object target, String[] includingProperties) throws Exception {
		if (includingProperties != null && includingProperties.length > 0) {
			List<String> includingPropertyList = Arrays.asList(includingProperties);

			Class clazz = source.getClass();
			Class targetClass = target.getClass();

			Method[] methods = clazz.getDeclaredMethods();
			Method[] targetMethods = targetClass.getDeclaredMethods();
			int methodNum = methods.length;
			for (int i = 0; i < methodNum; i++) {
				Method method = methods[i];
				String methodName = method.getName();
				if (methodName.contains("get")) {
					String propertyName = methodName.substring(3);
					String temp = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
					if (!includingPropertyList.contains(temp)) {
						continue;
					}

					String targetMethodName = "set" + methodName.substring(3);
					Method targetMethod = findMethodByName(targetMethods, targetMethodName);
					if (targetMethod == null) {
						continue;
					}
					Object value = method.invoke(source);
					if (value != null) {
						if (value instanceof Collection) {
							if (((Collection) value).size() > 0) {
								targetMethod.invoke(target, value);
							}
						} else {
							targetMethod.invoke(target, value);
						}
					}
				}
			}
		}
	}

	/**
	 * Every getter or is-method is invoked once for each target field. A getter's property name
	 * drops "get" and lowercases the next letter, and an is-method drops "is" the same way.
	 * Boolean values may also match a field named after the whole method, so isActive fills a
	 * field named active or isActive. When several methods match the same field, the last one in
	 * method order wins.
	 */
	public static void copyGettersToFields(Object src, Object target) throws Exception {
		Class clazz = src.getClass();

		Method[] methods = clazz.getDeclaredMethods();

		Field[] targetFields = target.getClass().getDeclaredFields();
		int targetFieldNum = targetFields.length;
		for (int i = 0; i < targetFieldNum; i++) {
			targetFields[i].setAccessible(true);
			int methodNum = methods.length;
			for (int j = 0; j < methodNum; j++) {
				Method method = methods[j];
				String methodName = method.getName();

				if (!methodName.startsWith("get") && !methodName.startsWith("is")) {
					continue;
				}

				String propertyName;
				if (methodName.startsWith("get")) {
					propertyName = methodName.substring(3, 4).toLowerCase() + methodName.substring(4);
				} else if (methodName.startsWith("is")) {
					propertyName = methodName.substring(2, 3).toLowerCase() + methodName.substring(3);
				} else {
					return;
				}

				Object value = method.invoke(src);
				if (value != null) {
					if (value instanceof Boolean) {
						if (propertyName.equals(targetFields[i].getName()) || methodName.equals(targetFields[i].getName())) {
							targetFields[i].set(target, value);
						}
					} else {
						if (propertyName.equals(targetFields[i].getName())) {
							targetFields[i].set(target, value);
						}
					}
				}
			}
		}
	}

	/**
	 * Looks up each source field's setter as "set" plus the capitalized field name. Fields with no
	 * such setter are skipped, and null values are not passed on.
	 */
	public static void copyFieldsToSetters(Object src, Object target) throws Exception {
		Field[] srcFields = src.getClass().getDeclaredFields();
		Method[] targetMethods = target.getClass().getDeclaredMethods();

		int l = srcFields.length;
		for (int i = 0; i < l; i++) {
			String fieldName = srcFields[i].getName();
			if (TextUtils.isEmpty(fieldName)) {
				continue;
			}
			String propertyName = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
			Method m = findMethodByName(targetMethods, "set" + propertyName);
			if (m == null) {
				continue;
			}
			srcFields[i].setAccessible(true);
			Object value = srcFields[i].get(src);
			if (value != null) {
				m.invoke(target, value);
			}
		}
	}

	/**
	 * Returns the first method with exactly this name, ignoring parameter types, or null. With
	 * overloaded setters, whichever the class lists first is used.
	 */
	public static Method findMethodByName(Method[] methods, String targetName) {
		int l = methods.length;
		for (int i = 0; i < l; i++) {
			if (methods[i].getName().equals(targetName)) {
				return methods[i];
			}
		}
		return null;
	}
}
