package com.norsalia.users.event;

public class ShareOrderEvent {
}
