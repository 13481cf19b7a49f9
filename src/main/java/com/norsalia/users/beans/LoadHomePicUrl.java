package com.norsalia.users.beans;

/**
 * Posted to the shopping-links home to reload its pictures; it carries nothing.
 */
public class LoadHomePicUrl {
}
