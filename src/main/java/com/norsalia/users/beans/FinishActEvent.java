/*
 * Empty class with no fields or methods, so its type is all it carries.
 */
package com.norsalia.users.beans;

public class FinishActEvent {
}
