<?php
// Stand-in for the dashboard backend's profile sync: keeps one profile per client.
require __DIR__ . '/common.php';

$profile = record(read_request(['name']), ['name', 'company', 'email', 'phone']);
$data = load_data();
$key = strtolower($profile['email'] ?: ($profile['phone'] ?: $profile['name']));
$data['profiles'][$key] = $profile;
save_data($data);
$clientId = array_search($key, array_keys($data['profiles'])) + 1;
respond(200, [
    'ok' => true,
    'client_id' => $clientId,
    'message' => "Profile for {$profile['name']} saved to the dashboard as client #$clientId.",
]);
