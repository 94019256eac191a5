/*
 * Computes trip fares from distance, passenger count and waiting time, using the static feeInit
 * tariff when set and fixed built-in numbers otherwise. Each path turns waiting into extra
 * distance and picks day or night rates from the current local time. It then prices the distance
 * in three bands and scales the result for more than four passengers.
 */
package weldevo.cn.utils;

import java.util.Date;

public class FeeUtil {//计费模型说明

	public static FeeInit feeInit;

	public static double  laos_calprice(float mydistance, int peopels, long wait_time){
		if(feeInit==null){
			return laos_calprice1( mydistance,  peopels,  wait_time);
		}else{
			return laos_calprice2( mydistance,  peopels,  wait_time);
		}
	}

	public static double  laos_calprice2(float mydistance, int peopels, long wait_time){
		if(wait_time<0) wait_time=0;
		if(peopels<0) peopels=1;
		int Pricer0[]={	(int)feeInit.day_base_price,(int)feeInit.night_base_price };
		float Pricer1[]={	feeInit.day_unit_price,feeInit.day_unit_price2 };
		float Pricer2[]={	feeInit.night_unit_price,feeInit.night_unit_price2 };
		int Pricer3[]={	feeInit.base_distance,feeInit.base_distance2 };
		// Each passenger over four adds rate to the multiplier. With rate 0.2, six passengers give
		// 1 + 0.2 × 2 = 1.4.
		float peopele_price=((peopels>4)? (1+feeInit.rate*(float)(peopels-4)):1);	//多余四人按每多一人加 rate 计算
		long tday=new Date().getTime();
		Date dat=new Date(tday);
	  	dat.setHours(0);
		dat.setMinutes(0);
		dat.setSeconds(0);//时分秒
		long today=dat.getTime();//被减日期
		long d0 = today+feeInit.day_end_time*60*60*1000;//今天
		long d3 = today+feeInit.day_start_time*60*60*1000;//今天
		long nowtime = new Date().getTime(); //现在
		int isday=2;									//	夜班
		if((nowtime <= d0)&&( (nowtime > d3)||(nowtime <= today)))					  //白天
		{
			isday=1;
		}
		// Waiting becomes distance: wait_time is divided by 60 with integer division, then by
		// minite_per_km. So 600 gives 10, then 2 extra km with the default of 5.
		float last_distance=mydistance+(wait_time/60L)/feeInit.minite_per_km;//放大每五分钟一公里
		float baseprice =(isday==1)? Pricer0[0]:Pricer0[1];
		float mul_pr1=(isday==1)?Pricer1[0]:Pricer2[0];
		float mul_pr2=(isday==1)?Pricer1[1]:Pricer2[1];
		float base_1=Pricer3[0];
		float base_2=Pricer3[1];
		float dis=last_distance/ 1;

		//小于<3km
		if(dis<base_1)
		{
			baseprice +=0;
		}else if(dis<base_2)
		{
			baseprice +=mul_pr1*(dis-base_1);
		}else
		{
			// Day example with the FeeInit defaults, 10 km and two passengers: 25 + 5 × (8 − 3) +
			// 5 × (10 − 8) = 60. That times 1, plus other 10, gives 70.
			baseprice +=mul_pr1*(base_2 - base_1)+mul_pr2*(dis-base_2);
		}
		return (baseprice*peopele_price+feeInit.other);
	}

	public static double  laos_calprice1(float mydistance, int peopels, long wait_time){
		if(wait_time<0) wait_time=0;
		if(peopels<0) peopels=1;
		int Pricer0[]={	25,28 };
		float Pricer1[]={	5,5 };
		float Pricer2[]={	6,6*1.2f };
		int Pricer3[]={	3,8 };
		// The built-in tariff charges 30% per extra passenger, uses 7.2 per km past 8 km at night
		// and adds no other fee.
		float peopele_price=((peopels>4)?(1+0.3f*(float)(peopels-4)):1);	//多余四人按每多一人加 30% 计算
		Date dat=new Date();
		dat.setHours(0);
		dat.setMinutes(0);
		dat.setSeconds(0);//时分秒//被减日期
		long d0 = 6*60*60*1000;//d0=6:00
		long d1 = (23*60+0)*60*1000;//d1=23:00
		long d2 = d0+dat.getTime();//今天6:00
		long d3 = d1+dat.getTime();//今天23:00
		long   myTime=new Date().getTime();
		int isday=2;
		if((myTime <= d3)&&( (myTime > d2)||(myTime <= dat.getTime())) )					  //白天
		{
			isday=1;
		}
		// Both divisions here are integer, so a 599-second wait adds 1 km (599 / 60 = 9, 9 / 5 =
		// 1).
		float last_distance=mydistance+(wait_time/60L)/5L;//放大每五分钟一公里
		float baseprice =(isday==1)? Pricer0[0]:Pricer0[1];
		float mul_pr1=(isday==1)?Pricer1[0]:Pricer2[0];
		float mul_pr2=(isday==1)?Pricer1[1]:Pricer2[1];
		float base_1=Pricer3[0];
		float base_2=Pricer3[1];
		float dis=last_distance/ 1;

		//小于<3km
		if(dis<base_1)
		{
			baseprice +=0;
		}else if(dis<base_2)
		{
			baseprice +=mul_pr1*(dis-base_1);
		}else
		{
			baseprice +=mul_pr1*(base_2 - base_1)+mul_pr2*(dis-base_2);
		}
		return (baseprice*peopele_price);
	}
	float laos_calprice_fee(float mydistance, float valueSex)
	{
		float last_distance=mydistance;
		int Pricer0[]={	25,28 };
		float Pricer1[]={	5,5 };
		float Pricer2[]={	6,6*1.2f };
		int Pricer3[]={	3, 8 };
		// valueSex 为 1 时按白天价格计算
		float baseprice =(valueSex==1)? Pricer0[0]:Pricer0[1];
		// Prices distance alone with the built-in tariff, with no waiting time or passenger
		// multiplier. Any valueSex other than 1 gets the night rates.
		float mul_pr1=(valueSex==1)?Pricer1[0]:Pricer2[0];
		float mul_pr2=(valueSex==1)?Pricer1[1]:Pricer2[1];
		float base_1=Pricer3[0];
		float base_2=Pricer3[1];
		float dis=last_distance/ 1;
		//小于<3km
		if(dis<base_1)
		{
			baseprice +=0;
		}else if(dis<base_2)
		{
			baseprice +=mul_pr1*(dis-base_1);
		}else
		{
			baseprice +=mul_pr1*(base_2 - base_1)+mul_pr2*(dis-base_2);
		}
		return baseprice;
	}
}
