/*
 * Declares an empty class with no fields or methods.
 */
package com.example.item;

public class Item_CategoryList {
}
