/*
 * Only type 5 is handled, giving fourteen digits from year to second in the default time zone; any
 * other type throws LogicException.
 */
package com.lanralio.util;

import com.lanralio.exception.LogicException;

import java.text.SimpleDateFormat;
import java.util.Date;

// 日期工具类。
public class DateUtil {

	// 按类型把日期转为字符串，类型5为紧凑格式yyyyMMddHHmmss。
	public static String dateToStr(Date date, int type) {
		switch(type) {
		case 5:
			return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
		default:
			throw new LogicException("不支持的日期格式类型：" + type);
		}
	}
}
