<?php
// Stand-in for the dashboard backend's booking intake: stores the booking under a new code.
require __DIR__ . '/common.php';

$booking = record(
    read_request(['name', 'service_type', 'preferred_date']),
    ['name', 'company', 'email', 'phone', 'service_type', 'preferred_date', 'notes']
);
$code = add_record('bookings', 'booking_code', 'BKG', $booking);
respond(200, [
    'ok' => true,
    'booking_code' => $code,
    'message' => "Booking $code requested for {$booking['name']}: {$booking['service_type']} on {$booking['preferred_date']}.",
]);
