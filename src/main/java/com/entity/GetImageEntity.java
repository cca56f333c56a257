/*
 * Same shape as GetImageUrlEntity, inheriting its list and imgUrl with nothing added.
 */
package com.entity;

public class GetImageEntity extends GetImageUrlEntity {
}
