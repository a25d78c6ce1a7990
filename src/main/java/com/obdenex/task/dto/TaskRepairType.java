/*
 * Defines the six repair-place type codes and maps a code to the string resource that names it.
 */
package com.obdenex.task.dto;

import android.text.TextUtils;

import com.obdenex.R;

import java.util.ArrayList;
import java.util.List;

public final class TaskRepairType {
	public final static String REPAIR = "REPAIR";
	public final static String GAS_STATION = "GAS_STATION";
	public final static String CHARGING_PILE = "CHARGING_PILE";
	public final static String CAR_4S = "CAR_4S";
	public final static String RESCUE = "RESCUE";
	public final static String OTHER = "OTHER";

	/**
	 * Builds a new mutable list on each call, holding the six codes in declared order, so one
	 * caller's changes never reach another's list.
	 */
	public static List<String> getList() {
		List<String> list = new ArrayList<>();
		list.add(REPAIR);
		list.add(GAS_STATION);
		list.add(CHARGING_PILE);
		list.add(CAR_4S);
		list.add(RESCUE);
		list.add(OTHER);
		return list;
	}

	public static int getNameRes(String type) {
		// Null or empty input and any unknown code both fall back to the other name; for example
		// "CAR_4S" gives task_repair_type_car_4s while "TRUCK" gives task_repair_type_other.
		if (TextUtils.isEmpty(type)) return R.string.task_repair_type_other;
		switch (type) {
			case TaskRepairType.REPAIR:
				return R.string.task_repair_type_repair;
			case TaskRepairType.GAS_STATION:
				return R.string.task_repair_type_gas_station;
			case TaskRepairType.CHARGING_PILE:
				return R.string.task_repair_type_charging_pile;
			case TaskRepairType.CAR_4S:
				return R.string.task_repair_type_car_4s;
			case TaskRepairType.RESCUE:
				return R.string.task_repair_type_rescue;
			default:
				return R.string.task_repair_type_other;
		}
	}
}
