package com.entity;

/** A group row that the app adds to a product's attribute list: a radio row, unchecked until set. */
public class AddProductItem extends AddProductEntity.ListBean.SectionBean.ChildBean {

    public AddProductItem() {
        setType("radio");
        setRequired("0");
        setWidth("");
        setNum("");
        setTop("");
        setHeight("");
    }
}
