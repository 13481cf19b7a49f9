/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.norsalia.users.event;

public class DialogEvent {
}
