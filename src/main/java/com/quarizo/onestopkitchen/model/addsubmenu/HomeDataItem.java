/*
 * Serializable Gson model for one category entry, keyed by the capitalised JSON names in each
 * @SerializedName. It holds an id, a parent id, a display order, a product count, an icon path, a
 * name, and untyped children and extension values. The int fields read 0 when their key is absent.
 */
package com.quarizo.onestopkitchen.model.addsubmenu;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeDataItem implements Serializable{

	/**
	 * Children are typed Object, so Gson fills the list with generic values such as maps, strings
	 * or numbers rather than HomeDataItem objects.
	 */
	@SerializedName("Children")
	private List<Object> children;

	@SerializedName("DisplayOrder")
	private int displayOrder;

	@SerializedName("Extension")
	private Object extension;

	@SerializedName("IconPath")
	private String iconPath;

	@SerializedName("Id")
	private int id;

	@SerializedName("Name")
	private String name;

	/**
	 * Stored as a plain int, so an entry with no parent key gets 0.
	 */
	@SerializedName("ParentCategoryId")
	private int parentCategoryId;

	@SerializedName("ProductCount")
	private int productCount;

	public List<Object> getChildren(){
		return children;
	}

	public int getDisplayOrder(){
		return displayOrder;
	}

	public Object getExtension(){
		return extension;
	}

	public String getIconPath(){
		return iconPath;
	}

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public int getParentCategoryId(){
		return parentCategoryId;
	}

	public int getProductCount(){
		return productCount;
	}

	public void setChildren(List<Object> children){
		this.children = children;
	}

	public void setDisplayOrder(int displayOrder){
		this.displayOrder = displayOrder;
	}

	public void setExtension(Object extension){
		this.extension = extension;
	}

	public void setIconPath(String iconPath){
		this.iconPath = iconPath;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setParentCategoryId(int parentCategoryId){
		this.parentCategoryId = parentCategoryId;
	}

	public void setProductCount(int productCount){
		this.productCount = productCount;
	}
}
