/*
 * Turns the server's product responses into Product objects and into flat List<ProductLine>
 * sequences for display. The list builders put a header or category entry in front of the products
 * that belong to it, so a consumer reading the list in order can treat each header as the start of
 * a new group. The per-item builders copy fields from one response merchandise type into a new
 * Product and its Groupon. They share no state and can be called in any order.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.protocol.entity.resp.RespMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Common supertype of list entries. ProductHead, ProductCategory, Product and
 * RespLeaderSalesEntity.Merchandise are all added to List<ProductLine> below, so each one is
 * assignable to it.
 */
public class ProductLine
		implements Serializable {

	/**
	 * Product id. Declared here so that a Product held as a ProductLine can be read without a cast.
	 */
	public String merchandiseId;

	/**
	 * Flattens grouped merchandise into one list: for each non-null group, a ProductHead with its
	 * title and image, then that group's products in order. A group whose merchandises is null or
	 * empty still yields its header alone. Example: group A with 2 products and group B with none
	 * give [headA, p1, p2, headB]. A null response, data or data.data gives an empty list, never
	 * null.
	 */
	public static List<ProductLine> builder(RespMerchandiseEntity respMerchandiseEntity) {
		List<ProductLine> itemList = new ArrayList<>();
		if (respMerchandiseEntity != null && respMerchandiseEntity.data != null && respMerchandiseEntity.data.data != null) {
			for (Merchandise merchandise : respMerchandiseEntity.data.data) {
				if (merchandise == null) {
					// A null group is skipped, so it adds no header.
					continue;
				}
				ProductHead productHead = new ProductHead();
				productHead.title = merchandise.title;
				productHead.image = merchandise.image;
				itemList.add(productHead);
				if (merchandise != null && merchandise.merchandises != null) {
					for (Product product : merchandise.merchandises) {
						itemList.add(product);
					}
				}
			}
		}

		return itemList;
	}

	/**
	 * Unlike the grouped builder, this one adds the header only when the layout has at least one
	 * product. A null or empty list gives an empty result, so a header never appears without
	 * items.
	 */
	public static List<ProductLine> builder(RespMySelectRecommentdEntity.Recommendlayout recommendlayout) {
		List<ProductLine> item = new ArrayList<>();
		if (recommendlayout != null && recommendlayout.merchandises != null && recommendlayout.merchandises.size() > 0) {
			ProductHead productHead = new ProductHead();
			productHead.title = recommendlayout.title;
			productHead.image = recommendlayout.image;
			item.add(productHead);
			for (Product product : recommendlayout.merchandises) {
				item.add(product);
			}
		}
		return item;
	}

	/**
	 * Adds the same Product instances to a new list, with no headers. Null or empty input gives an
	 * empty list.
	 */
	public static List<ProductLine> builder(List<Product> productEntityList) {
		List<ProductLine> itemList = new ArrayList<>();
		if (productEntityList != null && productEntityList.size() > 0) {
			for (Product product : productEntityList) {
				itemList.add(product);
			}
		}
		return itemList;
	}

	/**
	 * Leader sales merchandise is itself a ProductLine, so its entries are added as they are,
	 * without conversion to Product.
	 */
	public static List<ProductLine> builderSales(List<RespLeaderSalesEntity.Merchandise> productEntityList) {
		List<ProductLine> itemList = new ArrayList<>();
		if (productEntityList != null && productEntityList.size() > 0) {
			for (RespLeaderSalesEntity.Merchandise merchandise : productEntityList) {
				itemList.add(merchandise);
			}
		}
		return itemList;
	}

	/**
	 * Emits one ProductCategory with classid and classname, then every product in data. Nothing
	 * here is null-checked: a null entity or null data throws NullPointerException, and an empty
	 * data gives a list holding only the category.
	 */
	public static List<ProductLine> builder(RespLeadercategorylistEntity.LeadercategorylistEntity leadercategorylistEntity) {
		List<ProductLine> itemList = new ArrayList<>();
		ProductCategory productCategory = new ProductCategory();
		productCategory.classid = leadercategorylistEntity.classid;
		productCategory.classname = leadercategorylistEntity.classname;
		itemList.add(productCategory);
		for (Product product : leadercategorylistEntity.data) {
			itemList.add(product);
		}
		return itemList;
	}

	/**
	 * Maps one category-list merchandise to a Product. The title is taken from groupon.slogon, so
	 * a null groupon throws NullPointerException. Groupon is an inner class of Product, which is
	 * why it is created through productEntity.new Groupon().
	 */
	public static Product builder(RespLeadercategorylistEntity.Merchandise merchandise) {
		Product productEntity = new Product();
		productEntity.merchandiseId = merchandise.merchandiseid;
		productEntity.abbreviation = merchandise.abbreviation;
		productEntity.buyertotal = merchandise.buyertotal;
		productEntity.itemimage = merchandise.itemimage;
		productEntity.price = merchandise.price;
		productEntity.groupon = productEntity.new Groupon();
		productEntity.title = merchandise.groupon.slogon;
		productEntity.groupon.grouponid = merchandise.groupon.grouponid;
		productEntity.groupon.brokerage = merchandise.groupon.brokerage;
		productEntity.groupon.grouponruleid = merchandise.groupon.grouponruleid;
		productEntity.groupon.shareurl = merchandise.groupon.shareurl;
		productEntity.groupon.shareicon = merchandise.groupon.shareicon;
		productEntity.groupon.slogon = merchandise.groupon.slogon;
		productEntity.salerstatus = merchandise.salerstatus;
        productEntity.onsale = merchandise.onsale;
        productEntity.soldout = merchandise.soldout;
		return productEntity;
	}

	/**
	 * Recommend-layout variant. The buyer count comes from ordernum and the image from coverimage,
	 * in place of buyertotal and itemimage. The title again comes from groupon.slogon, so groupon
	 * must be non-null.
	 */
	public static Product builder(RespMySelectRecommentdEntity.Merchandise merchandise) {
		Product productEntity = new Product();
		productEntity.merchandiseId = merchandise.merchandiseid;
		productEntity.abbreviation = merchandise.abbreviation;
		productEntity.buyertotal = merchandise.ordernum;
		productEntity.title = merchandise.groupon.slogon;
		productEntity.price = merchandise.price;
		productEntity.itemimage = merchandise.coverimage;
		productEntity.groupon = productEntity.new Groupon();
		productEntity.groupon.grouponid = merchandise.groupon.grouponid;
		productEntity.groupon.brokerage = merchandise.groupon.brokerage;
		productEntity.groupon.grouponruleid = merchandise.groupon.grouponruleid;
		productEntity.groupon.shareurl = merchandise.groupon.shareurl;
		productEntity.groupon.slogon = merchandise.groupon.slogon;
		productEntity.groupon.shareicon = merchandise.groupon.shareicon;
		productEntity.salerstatus = merchandise.salerstatus;
		productEntity.onsale = merchandise.onsale;
		productEntity.soldout = merchandise.soldout;
		return productEntity;
	}

	/**
	 * Same field mapping as the category-list variant, applied to leader sales merchandise.
	 * groupon must be non-null.
	 */
	public static Product builder(RespLeaderSalesEntity.Merchandise merchandise) {
		Product productEntity = new Product();
		productEntity.merchandiseId = merchandise.merchandiseid;
		productEntity.abbreviation = merchandise.abbreviation;
		productEntity.buyertotal = merchandise.buyertotal;
		productEntity.itemimage = merchandise.itemimage;
		productEntity.price = merchandise.price;
		productEntity.groupon = productEntity.new Groupon();
		productEntity.title = merchandise.groupon.slogon;
		productEntity.groupon.grouponid = merchandise.groupon.grouponid;
		productEntity.groupon.brokerage = merchandise.groupon.brokerage;
		productEntity.groupon.grouponruleid = merchandise.groupon.grouponruleid;
		productEntity.groupon.shareurl = merchandise.groupon.shareurl;
		productEntity.groupon.slogon = merchandise.groupon.slogon;
		productEntity.groupon.shareicon = merchandise.groupon.shareicon;
		productEntity.salerstatus = merchandise.salerstatus;
        productEntity.onsale = merchandise.onsale;
        productEntity.soldout = merchandise.soldout;
		return productEntity;
	}

	/**
	 * Seller merchandise variant. The title fills both title and abbreviation, the buyer count
	 * comes from manualsetbuyertotal, the image from shareicon, and the price from groupon.price
	 * rather than from a top-level price.
	 */
	public static Product builder(RespSellerMerchandiseEntity.MerchandiseEntity merchandise) {
		Product productEntity = new Product();
		productEntity.merchandiseId = merchandise.merchandiseid;
		productEntity.abbreviation = merchandise.title;
		productEntity.buyertotal = merchandise.manualsetbuyertotal;
		productEntity.itemimage = merchandise.shareicon;
		productEntity.title = merchandise.title;
		productEntity.price = merchandise.groupon.price;
		productEntity.groupon = productEntity.new Groupon();
		productEntity.groupon.grouponid = merchandise.groupon.grouponid;
		productEntity.groupon.brokerage = merchandise.groupon.brokerage;
		productEntity.groupon.grouponruleid = merchandise.groupon.grouponruleid;
		productEntity.groupon.shareurl = merchandise.groupon.shareurl;
		productEntity.groupon.slogon = merchandise.groupon.slogon;
		productEntity.groupon.shareicon = merchandise.groupon.shareicon;
		productEntity.salerstatus = merchandise.salerstatus;
        productEntity.onsale = merchandise.onsale;
        productEntity.soldout = merchandise.soldout;
		return productEntity;
	}

	/**
	 * Seller story variant. The id, price, image and groupon ids come from the nested share
	 * object, so share must be non-null. The title fills both title and abbreviation, and
	 * groupon.shareicon comes from the story itself. buyertotal and groupon.brokerage are not
	 * assigned here.
	 */
	public static Product builder(RespSellerStoryEntity.SellerStoryEntity merchandise) {
		Product productEntity = new Product();
		productEntity.merchandiseId = merchandise.share.merchandiseid;
		productEntity.abbreviation = merchandise.title;
		productEntity.price = merchandise.share.price;
		productEntity.itemimage = merchandise.share.itemimage;
		productEntity.title = merchandise.title;
		productEntity.groupon = productEntity.new Groupon();
		productEntity.groupon.grouponid = merchandise.share.grouponid;
		productEntity.groupon.grouponruleid = merchandise.share.grouponruleid;
		productEntity.groupon.shareurl = merchandise.share.shareurl;
		productEntity.groupon.slogon = merchandise.share.slogon;
		productEntity.groupon.shareicon = merchandise.shareicon;
		productEntity.salerstatus = merchandise.salerstatus;
        productEntity.onsale = merchandise.onsale;
        productEntity.soldout = merchandise.soldout;
		return productEntity;
	}

	/**
	 * Chat room variant. The price comes from groupon.price, and groupon.shareicon is taken from
	 * the merchandise rather than from its groupon. buyertotal and groupon.brokerage are not
	 * assigned here.
	 */
	public static Product builder(RespChatroomGoingEntity.Merchandise merchandise) {
		Product productEntity = new Product();
		productEntity.merchandiseId = merchandise.merchandiseid;
		productEntity.abbreviation = merchandise.abbreviation;
		productEntity.price = merchandise.groupon.price;
		productEntity.title = merchandise.title;
		productEntity.itemimage = merchandise.itemimage;
		productEntity.groupon = productEntity.new Groupon();
		productEntity.groupon.grouponid = merchandise.groupon.grouponid;
		productEntity.groupon.grouponruleid = merchandise.groupon.grouponruleid;
		productEntity.groupon.shareurl = merchandise.groupon.shareurl;
		productEntity.groupon.slogon = merchandise.groupon.slogon;
		productEntity.groupon.shareicon = merchandise.shareicon;
		productEntity.salerstatus = merchandise.salerstatus;
        productEntity.onsale = merchandise.onsale;
        productEntity.soldout = merchandise.soldout;
		return productEntity;
	}
}
