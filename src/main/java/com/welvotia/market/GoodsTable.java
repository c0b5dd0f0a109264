/*
 * Holds a static catalogue of purchasable goods keyed by index. The static block builds fourteen
 * Good entries, ten diamond packs and four gift packs, and stores them under keys 1 through 14.
 * get looks one up and returns null for any other index. PayResultUtil uses it to name the item in
 * result messages.
 */
package com.welvotia.market;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品表，商品处理
 */
public class GoodsTable {

	/**
	 * These keys are not final. Reassigning one after class load does not move its map entry,
	 * which was stored under the value seen at load time.
	 */
	public static int SHOPITEM_1 = 1;
	public static int SHOPITEM_2 = 2;
	public static int SHOPITEM_3 = 3;
	public static int SHOPITEM_4 = 4;
	public static int SHOPITEM_5 = 5;
	public static int SHOPITEM_6 = 6;
	public static int SHOPITEM_7 = 7;
	public static int SHOPITEM_8 = 8;
	public static int SHOPITEM_9 = 9;
	public static int SHOPITEM_10 = 10;
	
	public static int FRESH_GIFT = 11;
	public static int SUPER_GIFT = 12;
	public static int LUCKY_GIFT = 13;
	public static int VIP_GIFT = 14;
	
	/**
	 * Silences Android lint's suggestion to use SparseArray for Integer keys.
	 */
	@SuppressLint("UseSparseArrays")
	static Map<Integer, Good> map = new HashMap<Integer, Good>();

	static {
		
		// For diamond packs, num is the diamond count, which grows faster than price: price 1
		// gives 10, and price 20 gives 420. The gift packs below use num 1.
		Good good001 = new Good();
		good001.name = "10个钻石";
		good001.price = 1;
		good001.num = 10;
		good001.payCode = "TOOL1";
		
		Good good002 = new Good();
		good002.name = "22个钻石";
		good002.price = 2;
		good002.num = 22;
		good002.payCode = "TOOL2";
		
		Good good003 = new Good();
		good003.name = "36个钻石";
		good003.price = 3;
		good003.num = 36;
		good003.payCode = "TOOL3";
		
		Good good004 = new Good();
		good004.name = "52个钻石";
		good004.price = 4;
		good004.num = 52;
		good004.payCode = "TOOL4";
		
		Good good005 = new Good();
		good005.name = "84个钻石";
		good005.price = 6;
		good005.num = 84;
		good005.payCode = "TOOL5";
		
		Good good006 = new Good();
		good006.name = "120个钻石";
		good006.price = 8;
		good006.num = 120;
		good006.payCode = "TOOL6";
		
		Good good007 = new Good();
		good007.name = "160钻石";
		good007.price = 10;
		good007.num = 160;
		good007.payCode = "TOOL7";
		
		Good good008 = new Good();
		good008.name = "270钻石";
		good008.price = 15;
		good008.num = 270;
		good008.payCode = "TOOL8";
		
		Good good009 = new Good();
		good009.name = "360钻石";
		good009.price = 18;
		good009.num = 360;
		good009.payCode = "TOOL9";
		
		Good good010 = new Good();
		good010.name = "420钻石";
		good010.price = 20;
		good010.num = 420;
		good010.payCode = "TOOL10";
		
		
		Good good011 = new Good();
		good011.name = "新手大礼包";
		good011.price = 6;
		good011.num = 1;
		good011.payCode = "TOOL11";
		
		
		// payCode is set per item and does not follow the key order: this entry, stored under
		// SUPER_GIFT (12), uses TOOL13.
		Good good012 = new Good();
		good012.name = "超级大礼包";
		good012.price = 8;
		good012.num = 1;
		good012.payCode = "TOOL13";
		
		
		Good good013 = new Good();
		good013.name = "幸运大礼包";
		good013.price = 15;
		good013.num = 1;
		good013.payCode = "TOOL12";
		
		Good good014 = new Good();
		good014.name = "VIP包月大礼包";
		good014.price = 20;
		good014.num = 1;
		good014.payCode = "TOOL14";

		map.put(SHOPITEM_1, good001);
		map.put(SHOPITEM_2, good002);
		map.put(SHOPITEM_3, good003);
		map.put(SHOPITEM_4, good004);
		map.put(SHOPITEM_5, good005);
		map.put(SHOPITEM_6, good006);
		map.put(SHOPITEM_7, good007);
		map.put(SHOPITEM_8, good008);
		map.put(SHOPITEM_9, good009);
		map.put(SHOPITEM_10, good010);
		
		map.put(FRESH_GIFT, good011);
		map.put(SUPER_GIFT, good012);
		map.put(LUCKY_GIFT, good013);
		map.put(VIP_GIFT, good014);
	}

	/**
	 * 根据索引值获取商品
	 */
	public static Good get(int index) {
		// index is auto-boxed for the lookup. Any value outside 1–14 returns null, which callers
		// such as PayResultUtil.payBack must check.
		return map.get(index);
	}

}
