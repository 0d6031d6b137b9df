/*
 * Declares an empty class with no fields or methods.
 */
package com.example.util;

public class AlertDialogManager {
}
