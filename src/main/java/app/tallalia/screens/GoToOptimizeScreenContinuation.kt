package app.tallalia.screens
