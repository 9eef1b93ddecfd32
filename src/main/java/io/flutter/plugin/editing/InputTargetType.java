package io.flutter.plugin.editing;

// The kinds of text input client.
public enum InputTargetType { FRAMEWORK_CLIENT, VIRTUAL_DISPLAY_PLATFORM_VIEW, PHYSICAL_DISPLAY_PLATFORM_VIEW }
