package com.norsalia.users.event;

/**
 * Posted when the user switches personalised recommendations back on in the settings.
 */
public class OpenRecommendEvent {
}
