package com.welvotia.market;

/**
 * 商品
 */
public class Good {

	public String name; //商品名称
	public double price; //商品价格
	public int num; //商品数量
	/**
	 * Item code. Its number need not match the GoodsTable index.
	 */
	public String payCode;
}
