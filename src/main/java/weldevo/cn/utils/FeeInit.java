/*
 * Holds a fare tariff preset with default day and night values. FeeUtil reads these
 * package-private fields whenever its static feeInit is set.
 */
package weldevo.cn.utils;

public class FeeInit {  //计费模型
	float day_base_price ;       //白天起步价
	float day_unit_price ;       //每公里价格白天<8km
	float day_unit_price2;
	int   base_distance ;        // 起步公里数<3km
	int   base_distance2 ;       //公里数>8KM

	float night_base_price ;    //夜班时段
	float night_unit_price ;
	float night_unit_price2;
	float rate ;                    //每多一人浮动费用
	/**
	 * FeeUtil uses only day_start_time and day_end_time, as hours after local midnight. With the
	 * defaults, times after 6:00 and up to 23:00 count as day.
	 */
	int day_start_time ;
	int day_end_time   ;
	int night_start_time ;
	int night_end_time ;
	float other    ;    //其他费用
	float minite_per_km ;  //每五分钟增加一公里
	public FeeInit(){
		day_base_price = 25;       //白天起步价
		day_unit_price  = 5.0f;       //每公里价格白天<8km
		day_unit_price2 = 5.0f;
		base_distance    = 3;        // 起步公里数<3km
		base_distance2   = 8;       //高于此公里数>8KM

		night_base_price     = 28;    //夜班时段
		night_unit_price  = 6.0f;
		night_unit_price2 = 8.0f;
		rate = 0.2f;                    //每多一人浮动费用
		day_start_time = 6;
		day_end_time   = 23;
		night_start_time = 23;
		night_end_time   = 6;
		other = 10.0f;           //其他费用
		minite_per_km = 5.0f;     //每5分钟增加一公里
	}
}
