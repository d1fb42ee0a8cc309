<?php
// Stand-in for the dashboard backend's health check: checks the token and says what it holds.
require __DIR__ . '/common.php';

read_request([]);
$data = load_data();
respond(200, [
    'ok' => true,
    'message' => sprintf(
        'Dashboard connected: %d client profiles, %d tickets and %d bookings on record.',
        count($data['profiles']),
        count($data['tickets']),
        count($data['bookings'])
    ),
]);
