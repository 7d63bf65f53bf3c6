package com.example.phone_app.utils.network.parse;

public final class BrsMarks$$ExternalSyntheticBackport0 {}
